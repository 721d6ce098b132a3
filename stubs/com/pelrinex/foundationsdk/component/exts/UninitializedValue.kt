// Stand-in for the SDK foundation's marker of a lazy value not yet set.
package com.pelrinex.foundationsdk.component.exts

internal object UNINITIALIZED_VALUE
