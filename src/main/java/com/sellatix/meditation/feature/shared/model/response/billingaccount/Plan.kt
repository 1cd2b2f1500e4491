/*
 * Holds one plan record that Gson parses from a JSON response. Each property is bound to its JSON
 * key by a field-level SerializedName annotation. Every property is nullable and defaults to null,
 * so a key missing from the JSON leaves that property null instead of failing the parse.
 */
package com.sellatix.meditation.feature.shared.model.response.billingaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key object maps to object1 because object is a Kotlin keyword. Since every parameter
 * has a default, Kotlin also emits a no-argument constructor that Gson can call.
 */
data class Plan(

@field:SerializedName("id")
@field:Expose
val id:String?=null,

@field:SerializedName("name")
@field:Expose
val name:String?=null,

@field:SerializedName("active")
@field:Expose
val active:Boolean?=null,

@field:SerializedName("amount")
@field:Expose
val amount:Int?=null,

@field:SerializedName("object")
@field:Expose
val object1:String?=null,

@field:SerializedName("created")
@field:Expose
val created:Long?=null,

@field:SerializedName("product")
@field:Expose
val product:String?=null,

@field:SerializedName("currency")
@field:Expose
val currency:String?=null,

@field:SerializedName("interval")
@field:Expose
val interval:String?=null,

@field:SerializedName("livemode")
@field:Expose
val livemode:Boolean?=null,

@field:SerializedName("usage_type")
@field:Expose
val usage_type:String?=null,

@field:SerializedName("amount_decimal")
@field:Expose
val amount_decimal:String?=null,

@field:SerializedName("billing_scheme")
@field:Expose
val billing_scheme:String?=null,

@field:SerializedName("interval_count")
@field:Expose
val interval_count:Int?=null,

@field:SerializedName("trial_period_days")
@field:Expose
val trial_period_days:Int?=null
)
