/*
 * Receives deeplink URI strings delivered by the Unity player activity.
 */
package com.lormelix.gin.rummy.card.game;

public interface IDeeplinkDelegate {
    void onDeeplink(String deeplink);
}
