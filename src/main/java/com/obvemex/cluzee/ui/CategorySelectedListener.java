/*
 * Callback that receives the category a user picked, for example from HistoryDialog.
 */
package com.obvemex.cluzee.ui;

public interface CategorySelectedListener 
{
	public void onCategorySelected(String category);
}
