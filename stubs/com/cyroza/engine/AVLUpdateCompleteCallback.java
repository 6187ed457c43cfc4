// Stand-in for the antivirus engine SDK's update-complete callback type (com.cyroza.engine); callers only hold it.
package com.cyroza.engine;

public interface AVLUpdateCompleteCallback {
}
