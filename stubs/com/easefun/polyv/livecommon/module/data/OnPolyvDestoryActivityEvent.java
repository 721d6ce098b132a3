// Stand-in for the live UI SDK's event, posted on the EventBus when one of its scenes closes.
package com.easefun.polyv.livecommon.module.data;

public class OnPolyvDestoryActivityEvent {
}
