/*
 * String keys for an address's province, district, village and their ids.
 */
package com.zenrorex.presentation.renderer.state

const val PROVINCE_KEY = "province"
const val DISTRICT_KEY = "district"
const val VILLAGE_KEY = "village"

const val PROVINCE_ID_KEY = "province_id_key"
const val DISTRICT_ID_KEY = "district_is_key"
const val VILLAGE_ID_KEY = "village_id_key"
