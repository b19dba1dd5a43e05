/*
 * Fixed-capacity list of name/value pairs kept in two parallel lists at matching indexes; current
 * counts the stored pairs, and each index check compares against it.
 */
package test;

import java.util.ArrayList;

public class Keys {

	private ArrayList names;
	private ArrayList values;
	int initialCapacity = 0;
	int current = 0;
	public Keys(int capacity){
		names = new ArrayList(capacity);
		values = new ArrayList(capacity);
		current = 0;
		initialCapacity = capacity; 
	}
	
	public boolean addKey(String name, Object value){
		// Once capacity pairs are stored, further adds are refused with false rather than growing
		// the lists.
		if(current>=initialCapacity)
			return false;
		names.add(current, name);
		values.add(current, value);
		current++;
		return true;
	}
	
	public boolean removeKey(int pos){
		if(pos>=current)
			return false;
		names.remove(pos);
		values.remove(pos);
		current--;
		return true;
	}
	
	public String getName(int pos){
		if(pos>=current)
			return null;
		String ret = (String)names.get(pos);
		return ret;
	}
	
	public boolean replaceKey(int pos, String name, Object value){
		if(pos>=initialCapacity)
			return false;
		// A pos from current up to capacity-1 appends at the end, not at pos: with one pair stored
		// and capacity 5, replaceKey(3, ...) puts the pair at index 1.
		if(pos>=current)
			return addKey(name, value);
		
		names.set(pos, name);
		values.set(pos, value);
		return true;
	}
	
	public int size(){
		return current;
	}

	public Object getValue(int pos) {
		if(pos>=current)
			return null;
		return values.get(pos);
	}
	
}
