/*
 * Subclasses the Material tab layout with the three standard view constructors, each handing its
 * arguments unchanged to the superclass and adding no behavior.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class LuaMaterialTabLayout extends TabLayout {

  public LuaMaterialTabLayout(Context context) {
    super(context);
  }

  public LuaMaterialTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LuaMaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
}
