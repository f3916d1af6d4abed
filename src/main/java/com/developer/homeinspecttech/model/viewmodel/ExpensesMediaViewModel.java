/*
 * Pairs one expense record with its media list; the expense is fixed at construction, while the
 * list can be swapped later through the setter.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Inspector_Expenses_Media;

import java.io.Serializable;
import java.util.List;

public class ExpensesMediaViewModel implements Serializable {
	private final Inspector_Expense inspector_expense;
	/**
	 * Held by reference, not copied, so changes to the list passed in, or to the one the getter
	 * returns, show through here.
	 */
	private List<Inspector_Expenses_Media> inspectorExpensesMedia;

	public ExpensesMediaViewModel(Inspector_Expense inspector_expense, List<Inspector_Expenses_Media> inspectorExpensesMedia) {
		this.inspector_expense = inspector_expense;
		this.inspectorExpensesMedia = inspectorExpensesMedia;
	}

	public Inspector_Expense getInspector_expense() {
		return inspector_expense;
	}

	public List<Inspector_Expenses_Media> getInspectorExpensesMedia() {
		return inspectorExpensesMedia;
	}

	public void setInspectorExpensesMedia(List<Inspector_Expenses_Media> inspectorExpensesMedia) {
		this.inspectorExpensesMedia = inspectorExpensesMedia;
	}
}
