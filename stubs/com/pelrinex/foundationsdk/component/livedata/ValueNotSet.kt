// Stand-in for the SDK foundation's marker of a state live data never set.
package com.pelrinex.foundationsdk.component.livedata

internal object VALUE_NOT_SET
