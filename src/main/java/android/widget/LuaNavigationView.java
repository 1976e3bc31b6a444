/*
 * Subclasses the Material navigation view with the three standard view constructors, each handing
 * its arguments unchanged to the superclass and adding no behavior.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

public class LuaNavigationView extends NavigationView {

  public LuaNavigationView(Context context) {
    super(context);
  }

  public LuaNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LuaNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
}
