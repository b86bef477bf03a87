/*
 * Immutable title and description pair shown by the announcement dialog.
 */
package com.zenrorex.oparetadesignlanguage.components.announcement

data class AnnouncementItem(val title: String, val description: String)
