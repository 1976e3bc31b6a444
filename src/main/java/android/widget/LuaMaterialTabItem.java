/*
 * Subclasses the Material tab item and passes both of its constructors' arguments unchanged to the
 * superclass.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabItem;

public class LuaMaterialTabItem extends TabItem {

  public LuaMaterialTabItem(Context context) {
    super(context);
  }

  public LuaMaterialTabItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
}
