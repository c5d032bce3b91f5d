package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's MenuScene (stubs/: plain engine stand-in, no rendering). A down (or move)
 * on an item selects it; an up on the selected item unselects it and reports the click. Items keep
 * the positions the code gives them.
 */
public class MenuScene extends CameraScene implements IOnAreaTouchListener, IOnSceneTouchListener {
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(final Camera pCamera) {
        super(pCamera);
        this.setOnAreaTouchListener(this);
        this.setOnSceneTouchListener(this);
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    /** Attaches the item and registers it as a touch area. */
    public void addMenuItem(final IMenuItem pMenuItem) {
        this.attachChild(pMenuItem);
        this.registerTouchArea(pMenuItem);
    }

    /** Changes nothing: the items keep their positions. */
    public void buildAnimations() {
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        final IMenuItem menuItem = (IMenuItem) pTouchArea;
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
            case TouchEvent.ACTION_MOVE:
                if (this.mSelectedMenuItem != menuItem) {
                    this.unselect();
                    this.mSelectedMenuItem = menuItem;
                    menuItem.onSelected();
                }
                return true;
            case TouchEvent.ACTION_UP:
                if (this.mSelectedMenuItem != menuItem) {
                    this.unselect();
                    return false;
                }
                this.unselect();
                if (this.mOnMenuItemClickListener != null) {
                    this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
                }
                return true;
            default:
                this.unselect();
                return false;
        }
    }

    /** A touch on no item unselects the selected item and is left to the parent scene. */
    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        this.unselect();
        return false;
    }

    private void unselect() {
        if (this.mSelectedMenuItem != null) {
            this.mSelectedMenuItem.onUnselected();
            this.mSelectedMenuItem = null;
        }
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
