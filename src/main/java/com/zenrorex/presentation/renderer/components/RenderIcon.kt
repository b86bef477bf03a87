/*
 * Draws an icon chosen by an IconConfiguration, where the variant decides how value is read. It
 * can be the name of a design-language icon composable, an address handed to URLIcon, or markup
 * handed to SVGIcon. The ICON branch maps fixed names to icon composables, passing on the modifier
 * and, for a few icons, the tint. An unknown name or variant falls through to NoComposable with a
 * message that includes the variant or value, rather than leaving the when without a match.
 */
package com.zenrorex.presentation.renderer.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.zenrorex.oparetadesignlanguage.components.AddUserIcon
import com.zenrorex.oparetadesignlanguage.components.BackIcon
import com.zenrorex.oparetadesignlanguage.components.CallIconFilled
import com.zenrorex.oparetadesignlanguage.components.CallIconOutlined
import com.zenrorex.oparetadesignlanguage.components.CalendarIcon
import com.zenrorex.oparetadesignlanguage.components.CameraIcon
import com.zenrorex.oparetadesignlanguage.components.CameraUploadIcon
import com.zenrorex.oparetadesignlanguage.components.ChevronDownIcon
import com.zenrorex.oparetadesignlanguage.components.ChevronUpIcon
import com.zenrorex.oparetadesignlanguage.components.CoinsIcon
import com.zenrorex.oparetadesignlanguage.components.DefaultPendingIcon
import com.zenrorex.oparetadesignlanguage.components.DirectionDownIcon
import com.zenrorex.oparetadesignlanguage.components.DirectionUpIcon
import com.zenrorex.oparetadesignlanguage.components.DownloadIcon
import com.zenrorex.oparetadesignlanguage.components.EditIcon
import com.zenrorex.oparetadesignlanguage.components.FailureIcon
import com.zenrorex.oparetadesignlanguage.components.GlobeHomeIcon
import com.zenrorex.oparetadesignlanguage.components.HandCoinsIcon
import com.zenrorex.oparetadesignlanguage.components.HandIcon
import com.zenrorex.oparetadesignlanguage.components.LightningIcon
import com.zenrorex.oparetadesignlanguage.components.MenuIcon
import com.zenrorex.oparetadesignlanguage.components.PendingIcon2
import com.zenrorex.oparetadesignlanguage.components.PhoneSellAirtimeIcon
import com.zenrorex.oparetadesignlanguage.components.PieChartIcon
import com.zenrorex.oparetadesignlanguage.components.PowerSettingIcon
import com.zenrorex.oparetadesignlanguage.components.RefreshIcon
import com.zenrorex.oparetadesignlanguage.components.RotateIcon
import com.zenrorex.oparetadesignlanguage.components.SaveCameraIcon
import com.zenrorex.oparetadesignlanguage.components.SuccessIcon
import com.zenrorex.oparetadesignlanguage.components.SVGIcon
import com.zenrorex.oparetadesignlanguage.components.SwitchTransactionsIcon
import com.zenrorex.oparetadesignlanguage.components.ThreeDotsIcon
import com.zenrorex.oparetadesignlanguage.components.ToggleIcon
import com.zenrorex.oparetadesignlanguage.components.TrendsIcon
import com.zenrorex.oparetadesignlanguage.components.URLIcon
import com.zenrorex.oparetadesignlanguage.components.UserAgentsIcon
import com.zenrorex.oparetadesignlanguage.components.UserCheckIcon
import com.zenrorex.oparetadesignlanguage.components.UserCircleIcon
import com.zenrorex.oparetadesignlanguage.components.UserGroupIcon
import com.zenrorex.oparetadesignlanguage.components.WithdrawCashIcon
import com.zenrorex.presentation.renderer.IconConfiguration
import com.zenrorex.presentation.renderer.IconVariant
import com.zenrorex.presentation.renderer.NoComposable

/**
 * tint defaults to onSurface from the enclosing MaterialTheme, read when the function is called.
 * It reaches only the URL icon and the few ICON names that accept a colour; every other icon
 * ignores it.
 */
@Composable
fun RenderIcon(
    configuration: IconConfiguration,
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colorScheme.onSurface,
) {
    // Any variant other than ICON, URL and SVG reaches the final else. Adding an IconVariant entry
    // therefore needs its own branch here, or that entry renders through NoComposable as unknown.
    when (configuration.variant) {
        // value is matched as a name string. A null value matches none of the string cases and
        // ends in the inner else, whose message then reads value=null.
        IconVariant.ICON -> {
            // Names match exactly and case-sensitively, so a new icon needs its own branch here.
            // Only ThreeDots, HandCoins, Download and GlobeHome take tint; the rest use their
            // own colouring. "Pending" maps to DefaultPendingIcon, while the call icons are keyed
            // by their full component names.
            when (configuration.value) {
                "Back" -> BackIcon(modifier)
                "Rotate" -> RotateIcon(modifier)
                "Toggle" -> ToggleIcon(modifier)
                "Menu" -> MenuIcon(modifier)
                "Refresh" -> RefreshIcon(modifier)
                "PowerSetting" -> PowerSettingIcon(modifier)
                "ChevronDown" -> ChevronDownIcon(modifier)
                "ChevronUp" -> ChevronUpIcon(modifier)
                "ThreeDots" -> ThreeDotsIcon(modifier, tint)
                "UserCircle" -> UserCircleIcon(modifier)
                "UserGroup" -> UserGroupIcon(modifier)
                "Calendar" -> CalendarIcon(modifier)
                "Edit" -> EditIcon(modifier)
                "AddUser" -> AddUserIcon(modifier)
                "UserCheck" -> UserCheckIcon(modifier)
                "Success" -> SuccessIcon(modifier)
                "Failure" -> FailureIcon(modifier)
                "Pending" -> DefaultPendingIcon(modifier)
                "Pending2" -> PendingIcon2(modifier)
                "Coins" -> CoinsIcon(modifier)
                "HandCoins" -> HandCoinsIcon(modifier, tint)
                "WithdrawCash" -> WithdrawCashIcon(modifier)
                "SwitchTransactions" -> SwitchTransactionsIcon(modifier)
                "DirectionUp" -> DirectionUpIcon(modifier)
                "DirectionDown" -> DirectionDownIcon(modifier)
                "Download" -> DownloadIcon(modifier, tint)
                "PieChart" -> PieChartIcon(modifier)
                "CameraUpload" -> CameraUploadIcon(modifier)
                "SaveCamera" -> SaveCameraIcon(modifier)
                "Camera" -> CameraIcon(modifier)
                "PhoneSellAirtime" -> PhoneSellAirtimeIcon(modifier)
                "CallIconOutlined" -> CallIconOutlined(modifier)
                "CallIconFilled" -> CallIconFilled(modifier)
                "GlobeHome" -> GlobeHomeIcon(modifier, tint)
                "Trends" -> TrendsIcon(modifier)
                "UserAgents" -> UserAgentsIcon(modifier)
                "Hand" -> HandIcon(modifier)
                "Lightning" -> LightningIcon(modifier)
                else -> NoComposable("IconConfiguration: variant=icon, value=${configuration.value}?!?")
            }
        }
        // Unlike the SVG branch, this one forwards tint as iconColor. A null value becomes an
        // empty string instead of going to NoComposable, so URLIcon receives it as it is.
        IconVariant.URL -> {
            URLIcon(modifier, url = configuration.value ?: "", iconColor = tint)
        }
        // Null is handled as in the URL branch. SVG icons take no colour, so tint has no effect
        // here.
        IconVariant.SVG -> {
            // As in the URL branch, a missing value still reaches the icon component as an empty
            // string, so it is never reported through NoComposable as unknown configuration.
            SVGIcon(modifier, svgString = configuration.value ?: "")
        }

        else -> NoComposable("IconConfiguration: variant=${configuration.variant}?!?")
    }
}
