/*
 * Draws a power meter on a MainMenuScene: a background sprite, a black rectangle laid over it and
 * a text label, all attached to the scene when the object is built. update maps a power value onto
 * the rectangle's vertical scale and rewrites the label.
 */
package com.renvatia.game.extras;

import com.renvatia.game.manager.ResourcesManager;
import com.renvatia.game.scene.MainMenuScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Power
{
    public Sprite bar;
    private Rectangle rect;
    private Text powerText;
    private int minPower;
    private int maxPower;
    private int rectWidth = 10;
    private int rectHeight = 25;

    public Power(float posX, float posY, int minPower, int maxPower, MainMenuScene pScene)
    {
        this.minPower = minPower;
        this.maxPower = maxPower;

        //HUD Power Background Stroke
        bar = new Sprite(posX, posY, ResourcesManager.getInstance().hudPowerBarPush, ResourcesManager.getInstance().vbom);
        //HUD Power
        rect = new Rectangle(posX, posY, rectWidth, rectHeight, ResourcesManager.getInstance().vbom);
        rect.setColor(0, 0, 0);
        // Puts the scale centre at the rectangle's top edge in relative coordinates, so scaling Y
        // shrinks it toward its top rather than toward its middle.
        rect.setScaleCenterY(1);

        powerText = new Text(posX + 40, posY - 10, ResourcesManager.getInstance().font6, "powerpercentage", ResourcesManager.getInstance().vbom);
        powerText.setText("0%");

        pScene.attachChild(bar);
        pScene.attachChild(rect);
        pScene.attachChild(powerText);
    }

    public void update(int power)
    {
        // Example: with maxPower 100 and power 40, powerScale is 0.4 and the black rectangle is
        // scaled to 0.6 of its height, while the label reads "40%".
        float powerScale = (float) power / this.maxPower;

        // These checks only run when assertions are enabled; otherwise a power above maxPower
        // gives a negative Y scale.
        assert powerScale >= 0; // power can't be less than 0
        assert powerScale <= 1; // power can't be greater than 1

        rect.setScaleY(1 - powerScale);

        powerText.setText(power + "%");
    }
}
