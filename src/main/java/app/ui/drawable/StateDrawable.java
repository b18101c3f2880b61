/*
 * Builds a state list drawable through named setters and remembers each non-null drawable by state
 * so the matching getters can return it. Every setter goes through addState, which registers with
 * the platform list and then records the drawable.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class StateDrawable extends StateListDrawable {
	
	private static final int[] defaultState  = {};
	private static final int[] pressedState  = {android.R.attr.state_pressed};
	private static final int[] checkedState  = {android.R.attr.state_checked};
	/**
	 * The negated attribute matches when the view is not enabled.
	 */
	private static final int[] disabledState = {-android.R.attr.state_enabled};
	private static final int[] focusedState  = {android.R.attr.state_focused};
	private static final int[] selectedState = {android.R.attr.state_selected};
	
	/**
	 * Keys compare by array identity, so getters find only drawables added with these exact
	 * constant arrays.
	 */
	private final HashMap<int[], Drawable> drawablesByState = new HashMap<>();
	
	public Drawable getCheckedDrawable(){
		return drawablesByState.get(checkedState);
	}
	
	
	@Override
	public void addState(int[] stateSet, Drawable drawable) {
		super.addState(stateSet, drawable);
		
		// A null drawable still reaches the platform list but leaves any earlier map entry in
		// place.
		if(drawable==null)
			return;
		
		drawablesByState.put(stateSet, drawable);
		
	}
	
	
	
	public Drawable getDefaultDrawable(){
		return drawablesByState.get(defaultState);
	}
	
	public Drawable getDisabledDrawable(){
		return drawablesByState.get(disabledState);
	}
	
	public Drawable getFocusedDrawable(){
		return drawablesByState.get(focusedState);
	}
	
	public Drawable getPressedDrawable(){
		return drawablesByState.get(pressedState);
	}
	
	public Drawable getSelectedDrawable(){
		return drawablesByState.get(selectedState);
	}
	
	public void setCheckedDrawable(Drawable drawable){
		addState(checkedState, drawable);
	}
	
	
	/**
	 * The empty state matches every state, and the platform list uses the first match in add
	 * order, so calling this first hides later states.
	 */
	public void setDefaultDrawable(Drawable drawable){
		addState(defaultState, drawable);
	}
	
	public void setDisabledDrawable(Drawable drawable){
		addState(disabledState, drawable);
	}
	
	public void setFocusedDrawable(Drawable drawable){
		addState(focusedState, drawable);
	}
	
	public void setPressedDrawable(Drawable drawable){
		addState(pressedState, drawable);
	}
	
	
	public void setSelectedDrawable(Drawable drawable){
		addState(selectedState, drawable);
	}
}
