/*
 * Clean group of NamedItem entries identified by a name; getTitle returns the custom title once
 * one is set, and the name while the title is null.
 */
package com.lansavik.clean;

import com.mirilio.model.NamedItem;

public class NamedCleanGroup extends CleanItemGroup<NamedItem> {
  
  private String name;
  private String customTitle;

  public NamedCleanGroup(String name) {
    this.name = name;
  }
  
  public String getName() {
    return this.name;
  }
  
  public void setCustomTitle(String name) {
    this.customTitle = name;
  }
  
  public String getTitle() {
    return this.customTitle != null ? this.customTitle : this.name;
  }

}
