/*
 * Two source markers, FROM_ITEM and FROM_OTHER; no behaviour is attached to them here.
 */
package com.smart.videoplayer.widget.type;

public enum SourceType {
    FROM_ITEM,
    FROM_OTHER,
}
