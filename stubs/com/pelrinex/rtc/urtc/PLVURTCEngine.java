// Stand-in for the RTC SDK's engine class PLVURTCEngine, which the link-mic factory looks up. No RTC engine is
// rebuilt here.
package com.pelrinex.rtc.urtc;

public class PLVURTCEngine {
}
