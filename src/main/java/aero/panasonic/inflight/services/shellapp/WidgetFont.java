/*
 * Font-bearing widget that turns its align text into an Android Gravity value during generate,
 * before the base class resolves its own alignments.
 */
package aero.panasonic.inflight.services.shellapp;

import android.view.Gravity;

abstract class WidgetFont extends Widget{

    private seekToDefaultPosition fontAsset;
    private int gravity;
    private String align;
    public WidgetFont() {
        super();
        gravity = Gravity.LEFT;
    }
    /**
     * @return the fontAsset
     */
    public seekToDefaultPosition getFontAsset() {
        return fontAsset;
    }

    /**
     * @param fontAsset the fontAsset to set
     */
    public void setFontAsset(seekToDefaultPosition fontAsset) {
        this.fontAsset = fontAsset;
    }
    /**
     * @return the gravity
     */
    public int getGravity() {
        return gravity;
    }
    public void setAlign(String align) {
        this.align  = align;
    }
    @Override
    public void generate() {
    	// Matching ignores case; any other value leaves gravity as it was, which is LEFT unless it
    	// was set before.
    	if(align.equalsIgnoreCase("left"))
    	{
    		gravity = Gravity.LEFT;
    	}
    	else if(align.equalsIgnoreCase("right"))
    	{
    		gravity = Gravity.RIGHT;
    	}
    	else if(align.equalsIgnoreCase("center"))
    	{
    		gravity = Gravity.CENTER;
    	}
    	// Base alignment from horizontalAlign and verticalAlign is resolved separately and does
    	// not read gravity.
    	super.generate();
    };
}
