package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

/** Stand-in for AndEngine's IMenuItem (stubs/: plain engine stand-in, no rendering). */
public interface IMenuItem extends IEntity, ITouchArea {
    int getID();

    void onSelected();

    void onUnselected();
}
