/*
 * Gives Gson a custom conversion for CheckProductBody: reads go through a plain reflective
 * adapter, while writes emit each key by hand so that unset fields never appear.
 */
package com.melrevex.fxvip.bean.product

import com.melrevex.fxvip.bean.tour.ServiceUpgradeBody
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class CheckProductBodyAdapter : TypeAdapter<CheckProductBody?>() {
    /**
     * Made on first use from a fresh Gson with nothing registered, so reading uses default field
     * mapping and does not come back into this adapter.
     */
    private val delegateAdapter: TypeAdapter<CheckProductBody> by lazy {
        Gson().getAdapter(CheckProductBody::class.java)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): CheckProductBody? {
        return delegateAdapter.read(reader)
    }

    // Writes only the fields that are set; blank yanxue_yxg and living_id are left out.
    @Throws(IOException::class)
    override fun write(out: JsonWriter, body: CheckProductBody?) {
        // A null body is written as JSON null, not as an empty object.
        if (body == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("product_id").value(body.productId)
        // A non-null empty list is still written, giving "sku_codes":[].
        if (body.skuCodes != null) {
            out.name("sku_codes")
            out.beginArray()
            body.skuCodes?.forEach { out.value(it) }
            out.endArray()
        }
        body.skuProvince?.let { out.name("sku_province").value(it) }
        body.skuYear?.let { out.name("sku_year").value(it) }
        if (body.tourServiceUpgrade != null) {
            out.name("yanxue_service_upgrade")
            // Writes the nested upgrade into the same writer through a fresh Gson's default
            // adapter.
            Gson().getAdapter(ServiceUpgradeBody::class.java)
                .write(out, body.tourServiceUpgrade)
        }
        // Unlike province and year, an empty string is dropped here: yanxueYxg = "" writes
        // nothing, but skuYear = "" writes "sku_year":"".
        if (!body.yanxueYxg.isNullOrEmpty())
            out.name("yanxue_yxg").apply {
                value(body.yanxueYxg)
            }

        if (!body.livingId.isNullOrEmpty())
            out.name("living_id").apply {
                value(body.livingId)
            }

        out.endObject()
    }
}
