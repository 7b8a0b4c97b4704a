/*
 * A mutable record of key, value, checked flag and an int type that the two-argument constructor
 * sets to 0.
 */
package com.RenviVex.FightOfAnimalsMobile;

public final class KeyValueItem {
	public String key;
	public String value;
	public boolean checked;
	public int type;
	public KeyValueItem(String key, String value){
		this.key = key;
		this.value = value;
		this.type = 0;
	}
	public KeyValueItem(){}
}
