/*
 * Holds one record that Gson parses from a JSON response, with a Plan nested under the plan key
 * and an Items value under items, so a single parse fills the whole tree. Every property is
 * nullable with a null default, so callers must null-check each level, plan and items included,
 * before reading deeper.
 */
package com.sellatix.meditation.feature.shared.model.response.billingaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The annotations target the backing fields because Gson reads fields. Expose only filters fields
 * when the Gson instance is built to exclude those without it. The key object maps to object1
 * because object is a Kotlin keyword.
 */
data class Stripe_Obj(
@field:SerializedName("id")
@field:Expose
val id:String?=null,

@field:SerializedName("plan")
@field:Expose
val plan:Plan?=null,

@field:SerializedName("items")
@field:Expose
val items:Items?=null,

@field:SerializedName("start")
@field:Expose
val start:Long?=null,

@field:SerializedName("object")
@field:Expose
val object1:String?=null,

@field:SerializedName("status")
@field:Expose
val status:String?=null,

@field:SerializedName("billing")
@field:Expose
val billing:String?=null,

@field:SerializedName("created")
@field:Expose
val created:Long?=null,

@field:SerializedName("customer")
@field:Expose
val customer:String?=null,

@field:SerializedName("quantity")
@field:Expose
val quantity:Int?=null,

@field:SerializedName("trial_end")
@field:Expose
val trial_end:Long?=null,

@field:SerializedName("start_date")
@field:Expose
val start_date:Long?=null,

@field:SerializedName("trial_start")
@field:Expose
val trial_start:Long?=null,

@field:SerializedName("latest_invoice")
@field:Expose
val latest_invoice:String?=null,

@field:SerializedName("collection_method")
@field:Expose
val collection_method:String?=null,

@field:SerializedName("interval_count")
@field:Expose
val interval_count:Int?=null,

@field:SerializedName("trial_period_days")
@field:Expose
val trial_period_days:Int?=null
)
