/*
 * Gets a clicked item and its flat index in the full list.
 */
package com.lidroid.mutils.adapter;

public interface OnItemGridClickListener<T> {
	void OnItemClick(T bean, int position);
}
