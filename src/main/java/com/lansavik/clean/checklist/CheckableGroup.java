/*
 * Makes a group checkbox over a list of checkable items, checked only when every item is checked.
 * It listens to each item to keep checkedCount current, and checking the group through setChecked
 * pushes the state to all items silently. Both directions use silent setters, so group and items
 * do not trigger each other in a loop.
 */
package com.lansavik.clean.checklist;

import android.widget.ImageView;

import java.util.List;

public abstract class CheckableGroup<T extends CheckableListItem> extends Checkable2 implements CheckChangeListener {

	protected List<T> items;
	private int itemCount = 0;
	private int checkedCount = 0;

	public CheckableGroup() {

	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItems(List<T> items) {
		checkedCount = 0;
		// Listeners come off the old items before the list is replaced, so those items stop
		// changing this group's count.
		clearItemListeners();
		this.items = items;
		updateItemCount();
		attachItemListeners();
		// An empty or null list gives 0 == 0, so the group starts out checked.
		setCheckedSilently(checkedCount == itemCount);
	}

	protected void updateItemCount() {
		itemCount = items != null ? items.size() : 0;
	}

	private void clearItemListeners() {
		if (items != null) {
			for (T item : items) {
				item.setCheckListener(null);
			}
		}
	}

	private void attachItemListeners() {
		if (items != null) {
			for (T item : items) {
				item.setCheckListener(this);
				if (item.isChecked()) {
					checkedCount++;
				}
			}
		}
	}

	@Override
	public void refreshState() {
		updateItemCount();
		checkedCount = 0;
		if (items != null) {
			for (T child : items) {
				if (child.isChecked()) {
					checkedCount++;
				}
			}
		}
		if (checkedCount == itemCount) {
			setCheckedSilently(true);
		} else {
			setCheckedSilently(false);
		}
	}

	@Override
	public void onCheckChanged(Checkable2 checkable, boolean isChecked) {
		// Example: with 3 items and 2 checked, checking the third raises checkedCount to 3 and
		// checks the group; unchecking any one drops it to 2 and clears the group.
		if (isChecked) {
			checkedCount++;
		} else {
			checkedCount--;
		}
		if (checkedCount == itemCount) {
			setCheckedSilently(true);
		} else {
			setCheckedSilently(false);
		}
	}

	@Override
	protected void onCheckedChanged(boolean checked) {
		setAllChecked(checked);
	}

	public void setAllChecked(boolean checked) {
		if (items != null) {
			for (T item : items) {
				item.setCheckedSilently(checked);
			}
		}
		if (checked) {
			// Items were set silently and sent no callbacks, so the count is set directly to
			// match.
			checkedCount = itemCount;
		} else {
			checkedCount = 0;
		}
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * Drops the checked items from the list (after they were deleted) and recounts.
	 */
	public void removeCheckedItems() {
		if (items != null) {
			// Removal goes through the iterator, so the list must support Iterator.remove;
			// refreshState then recounts from the remaining items.
			for (java.util.Iterator<T> it = items.iterator(); it.hasNext();) {
				T item = it.next();
				if (item.isChecked()) {
					item.setCheckListener(null);
					it.remove();
				}
			}
		}
		refreshState();
	}

	public abstract void loadHeaderIcon(ImageView imageView);
	
	public abstract CharSequence getHeaderTitle();

	public abstract int getHeaderCount();
}
