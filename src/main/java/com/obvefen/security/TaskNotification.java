package com.obvefen.security;

/**
 * This enum is used to control task notifications to users based on how fast they want to receive task notifications.
 */
public enum TaskNotification {
	/**
	 * Numeric values follow declaration order, 0 to 2, and are exposed by getValue.
	 */
	OFF(0),
	NOW(1),
	DAILY(2);

	/**
	 * Null or a name that does not exactly match a constant yields defValue, e.g. "now" or
	 * "Daily".
	 */
	public static TaskNotification from(final String v, final TaskNotification defValue) {
		if (v == null) return defValue;
		try {
			return valueOf(v);
		} catch (final Exception e) { return defValue; }
	}
	
	TaskNotification(
			int value) {
		this.value = value;
	}

	private int value = 0;

	public int getValue() {
		return value;
	}
}
