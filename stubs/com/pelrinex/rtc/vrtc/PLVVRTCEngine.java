// Stand-in for the RTC SDK's engine class PLVVRTCEngine, which the link-mic factory looks up. No RTC engine is
// rebuilt here.
package com.pelrinex.rtc.vrtc;

public class PLVVRTCEngine {
}
