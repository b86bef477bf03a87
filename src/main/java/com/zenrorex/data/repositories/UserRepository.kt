package com.zenrorex.data.repositories

/**
 * Kept at top level so the location page size can be read without an instance.
 */
const val LOCATION_PAGE_SIZE: Int = 30
