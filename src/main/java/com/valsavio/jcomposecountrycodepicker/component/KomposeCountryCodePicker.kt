/*
 * Keeps the chosen calling code in a Compose-observable global, so readers of
 * CountryCodePicker.countryPhoneCode recompose when it changes. The picker maps that code back to
 * a region on first composition and shows that region in a clickable row. The row opens a dropdown
 * of every supported region. Picking one writes both the local region and the global code, then
 * closes the menu. Flags come from drawables found by name through reflection, and a region with
 * no such drawable shows no flag.
 */
package com.valsavio.jcomposecountrycodepicker.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.valsavio.jcomposecountrycodepicker.R
import java.util.Locale

/** The picker's current selection, which its callers read. */
object CountryCodePicker {
    /** The calling code of the selected country, as "+260". Starts at the device's country. */
    var countryPhoneCode: String by mutableStateOf(callingCode(Locale.getDefault().country))
}

/**
 * libphonenumber returns 0 for a region it does not know, which gives "+0"; for "ZM" this gives
 * "+260".
 */
private fun callingCode(region: String) = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)

private fun countryName(region: String) = Locale("", region).displayCountry

/**
 * A country calling-code picker: the selected country (flag and code, and its name unless
 * [showOnlyCountryCodePicker]); a click lists every country that libphonenumber knows, and
 * picking one sets [CountryCodePicker.countryPhoneCode].
 */
@Composable
fun KomposeCountryCodePicker(
    modifier: Modifier = Modifier,
    showOnlyCountryCodePicker: Boolean = false,
    showCountryFlag: Boolean = true,
) {
    val util = PhoneNumberUtil.getInstance()
    // Computed once and kept across recompositions. It sorts by display name in the device locale
    // rather than by code, so in English "DE" sorts as "Germany" among the Gs.
    val regions = remember { util.supportedRegions.sortedBy { countryName(it) } }
    // Read from the global only at first composition: "+260" drops its "+" and parses to 260,
    // which gives "ZM". A shared code such as "+1" yields libphonenumber's main region for that
    // code. Later writes to the global made outside the picker do not update this value.
    var region by remember {
        mutableStateOf(
            util.getRegionCodeForCountryCode(CountryCodePicker.countryPhoneCode.drop(1).toIntOrNull() ?: 0)
        )
    }
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.clickable { expanded = true }.testTag("countryCodePicker"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showCountryFlag) CountryFlag(region)
            Text(text = callingCode(region), modifier = Modifier.padding(horizontal = 4.dp))
            if (!showOnlyCountryCodePicker) Text(text = countryName(region))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            regions.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = "${countryName(item)} ${callingCode(item)}") },
                    leadingIcon = if (showCountryFlag) { { CountryFlag(item) } } else null,
                    onClick = {
                        region = item
                        CountryCodePicker.countryPhoneCode = callingCode(item)
                        expanded = false
                    },
                )
            }
        }
    }
}

/** The flag of [region] ("ZM"), from the drawable named after its code ("zm"; "ic_do" for "DO"). */
@Composable
private fun CountryFlag(region: String) {
    // Resource names must be valid Java identifiers, and "do" is a keyword, so that one flag is
    // named "ic_do".
    val name = region.lowercase().let { if (it == "do") "ic_do" else it }
    // A missing field makes runCatching yield null. The lookup is remembered per name, so
    // reflection runs once for each flag.
    val id = remember(name) { runCatching { R.drawable::class.java.getField(name).getInt(null) }.getOrNull() }
    if (id != null) {
        Image(painter = painterResource(id), contentDescription = countryName(region), modifier = Modifier.size(24.dp, 16.dp))
    }
}
