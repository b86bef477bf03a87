/*
 * A function object that takes an AnnouncementItem and returns without doing anything.
 */
package com.zenrorex.presentation.renderer

import com.zenrorex.oparetadesignlanguage.components.announcement.AnnouncementItem

internal object DrawAnnouncementItem : (AnnouncementItem) -> Unit {
    override fun invoke(it: AnnouncementItem) {
    }
}
