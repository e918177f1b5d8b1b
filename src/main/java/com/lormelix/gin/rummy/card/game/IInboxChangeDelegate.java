/*
 * Single-method callback signalling a change with no arguments or result.
 */
package com.lormelix.gin.rummy.card.game;

public interface IInboxChangeDelegate {
    void onChange();
}
