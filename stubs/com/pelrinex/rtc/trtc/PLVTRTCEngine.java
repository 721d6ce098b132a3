// Stand-in for the RTC SDK's engine class PLVTRTCEngine, which the link-mic factory looks up. No RTC engine is
// rebuilt here.
package com.pelrinex.rtc.trtc;

public class PLVTRTCEngine {
}
