/*
 * Wraps Material3 icons and selection controls so the design system offers one composable per
 * glyph, with a caller-supplied modifier and colour. Most functions pass a drawable resource or
 * Material vector to Icon, along with a localized content description or null, the caller's
 * modifier and a tint. The chevrons add a click handler. The checkbox and radio button fix padding
 * and derive their state colours from a single colour. URLIcon loads its image through Coil from a
 * URL. SVGIcon hands an SVG string to createTempSvgFile and decodes the resulting file with an
 * ImageLoader that has an SvgDecoder. No state is shared between the functions; theme colours,
 * strings and drawables are read from the composition at call time.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.zenrorex.zenrorexDesignLanguage.R
import com.zenrorex.oparetadesignlanguage.atoms.carroburgCrimson600
import com.zenrorex.oparetadesignlanguage.atoms.greyDeep
import com.zenrorex.oparetadesignlanguage.utils.createTempSvgFile

/**
 * The default colour is read from MaterialTheme.colorScheme.onSurface at each call, so it follows
 * a light or dark theme, unlike the icons below whose defaults are fixed literals.
 */
@Composable
fun DownloadIcon(modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.onSurface) {
    // Icon applies tint as a filter over the whole painter, so a multicoloured drawable is drawn
    // in the single colour given. Passing Color.Unspecified as color leaves the drawable's own
    // colours, because Icon skips tinting for that value.
    Icon(
        painter = painterResource(id = R.drawable.ic_download),
        contentDescription = stringResource(R.string.download_icon),
        modifier = modifier,
        tint = color,
    )
}

// Success icon
@Composable
fun SuccessIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF21CE99)) {
    // Color(0xFF...) is read as ARGB, so the leading FF makes the default fully opaque. The same
    // form is used by every hex default in this file.
    Icon(
        painter = painterResource(id = R.drawable.ic_success),
        contentDescription = stringResource(R.string.desc_success_icon),
        modifier = modifier,
        tint = color,
    )
}

// Pending icon
@Composable
fun DefaultPendingIcon(modifier: Modifier = Modifier, color: Color = Color(0xFFFDBF39)) {
    // DefaultPendingIcon and PendingIcon2 share this description string and this default colour
    // and differ only in drawable, so accessibility services announce both the same way.
    Icon(
        painter = painterResource(id = R.drawable.ic_default_pending),
        contentDescription = stringResource(R.string.desc_pending_icon),
        modifier = modifier,
        tint = color,
    )
}

// Pending icon 2
@Composable
fun PendingIcon2(modifier: Modifier = Modifier, color: Color = Color(0xFFFDBF39)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_pending),
        contentDescription = stringResource(R.string.desc_pending_icon),
        modifier = modifier,
        tint = color,
    )
}

// Failure icon
@Composable
fun FailureIcon(modifier: Modifier = Modifier, color: Color = Color(0xFFF9595C)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_failure),
        contentDescription = stringResource(R.string.desc_failure_icon),
        modifier = modifier,
        tint = color,
    )
}

// Camera button icon
@Composable
fun CameraIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    // The default is opaque black whatever the theme, so on a dark surface the caller has to pass
    // a colour for the glyph to show.
    Icon(
        painter = painterResource(id = R.drawable.ic_camera),
        contentDescription = stringResource(R.string.desc_camera_icon),
        modifier = modifier,
        tint = color,
    )
}

// Camera upload icon
@Composable
fun CameraUploadIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_camera_upload),
        contentDescription = stringResource(R.string.desc_camera_upload_icon),
        modifier = modifier,
        tint = color,
    )
}

// Rotate icon
@Composable
fun RotateIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_rotate),
        contentDescription = stringResource(R.string.desc_rotate_icon),
        modifier = modifier,
        tint = color,
    )
}

// Camera save Icon
@Composable
fun SaveCameraIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_save_camera),
        contentDescription = stringResource(R.string.desc_save_camera_icon),
        modifier = modifier,
        tint = color,
    )
}

// Camera cancel Icon
@Composable
fun CancelCameraIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_cancel_camera),
        contentDescription = stringResource(R.string.desc_cancel_camera_icon),
        modifier = modifier,
        tint = color,
    )
}

// Call Icon
@Composable
fun CallIconFilled(modifier: Modifier = Modifier, color: Color = Color(0xFF9D247F)) {
    // Icons.Default is the filled Material set, which is what separates this from
    // CallIconOutlined; both use the same description string.
    Icon(
        imageVector = Icons.Default.Call,
        contentDescription = stringResource(R.string.desc_phone_call_icon),
        modifier = modifier,
        tint = color,
    )
}

/**
 * Besides using the outlined vector, this defaults to Color.Black rather than the filled variant's
 * hex colour.
 */
@Composable
fun CallIconOutlined(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        imageVector = Icons.Outlined.Call,
        contentDescription = stringResource(R.string.desc_phone_call_icon),
        modifier = modifier,
        tint = color,
    )
}

// Calendar icon
@Composable
fun CalendarIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF21CE99)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_calendar),
        contentDescription = stringResource(R.string.desc_calendar_icon),
        modifier = modifier,
        tint = color,
    )
}

// Direction pointing down icon
@Composable
fun DirectionDownIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_direction_down),
        contentDescription = stringResource(R.string.desc_direction_down_icon),
        modifier = modifier,
        tint = color,
    )
}

// Direction pointing up icon
@Composable
fun DirectionUpIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_direction_up),
        contentDescription = stringResource(R.string.desc_direction_up_icon),
        modifier = modifier,
        tint = color,
    )
}

// Refresh icon
@Composable
fun RefreshIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_refresh),
        contentDescription = stringResource(R.string.desc_refresh_icon),
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun ChevronDownIcon(
    modifier: Modifier = Modifier,
    color: Color = carroburgCrimson600,
    onClick: () -> Unit = {},
) {
    // clickable is chained after the caller's modifier, so padding set by the caller lies outside
    // the clickable area. With the default empty onClick, the icon is still focusable and shows a
    // ripple when pressed.
    Icon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = stringResource(R.string.desc_direction_down_icon),
        modifier = modifier.clickable(onClick = onClick),
        tint = color,
    )
}

@Composable
fun ChevronUpIcon(
    modifier: Modifier = Modifier,
    color: Color = carroburgCrimson600,
    onClick: () -> Unit = {},
) {
    Icon(
        imageVector = Icons.Default.KeyboardArrowUp,
        contentDescription = stringResource(R.string.desc_direction_up_icon),
        modifier = modifier.clickable(onClick = onClick),
        tint = color,
    )
}

/**
 * Checked state is hoisted: the box shows whatever `checked` says, so a caller that does not
 * update it in onCheckedChange sees no change on tap.
 */
@Composable
fun ZenrorexCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    color: Color,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The same colour is used for the checked and unchecked states, so only the fill and the white
    // checkmark tell them apart.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = true,
        modifier = modifier.padding(8.dp),
        colors =
            CheckboxDefaults.colors(
                checkedColor = color,
                uncheckedColor = color,
                checkmarkColor = Color.White,
            ),
    )
}

/**
 * The colour has no default, and the button is always enabled. The 8.dp padding sits inside the
 * caller's modifier, as it does for ZenrorexCheckbox.
 */
@Composable
fun ZenrorexRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    color: Color,
    onClick: () -> Unit,
) {
    // copy replaces alpha rather than scaling it. An opaque colour gives an unselected ring at 0.6
    // alpha, and a colour already at 0.3 alpha also becomes 0.6, which is brighter than the
    // selected state.
    RadioButton(
        selected = selected,
        onClick = onClick,
        enabled = true,
        modifier = modifier.padding(8.dp),
        colors =
            RadioButtonDefaults.colors(
                selectedColor = color,
                unselectedColor = color.copy(alpha = 0.6f),
            ),
    )
}

// Withdraw Cash icon
@Composable
fun WithdrawCashIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_withdraw_cash),
        contentDescription = stringResource(R.string.desc_withdraw_cash_icon),
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun HandIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    // From here on most icons pass a null contentDescription, so accessibility services treat them
    // as decorative. A control whose only content is one of these icons needs its label supplied
    // elsewhere.
    Icon(
        painter = painterResource(id = R.drawable.ic_hand),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun CoinsIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_coins),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun HandCoinsIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF000000)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_hand_coins),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun AddUserIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_add_user),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun PhoneSellAirtimeIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_phone_sell_airtime),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun SwitchTransactionsIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_switch_transactions),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun UserAgentsIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_user_agents),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun UserCircleIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_user_cirlcle),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun EditIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_edit),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun LightningIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_lightning),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun UserCheckIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_user_check),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun UserGroupIcon(modifier: Modifier = Modifier, color: Color = Color.Black) {
    Icon(
        painter = painterResource(id = R.drawable.ic_user_group),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

/**
 * This hex default is repeated as a literal in GlobeHomeIcon, PieChartIcon, ThreeDotsIcon,
 * TrendsIcon, MenuIcon and BackIcon, so changing it means editing each one.
 */
@Composable
fun GlobeHomeIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF69678C)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_globe_home),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun PieChartIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF69678C)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_pie_chart),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun ThreeDotsIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF69678C)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_three_dots),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun TrendsIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF69678C)) {
    Icon(
        painter = painterResource(id = R.drawable.ic_trends),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

/**
 * Like DownloadIcon, this default follows the theme's onSurface colour rather than a fixed
 * literal.
 */
@Composable
fun BackspaceDeleteIcon(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_backspace_delete),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun MenuIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF69678C)) {
    // Material vectors need no drawable resource, so this icon and BackIcon depend only on the
    // icons library.
    Icon(
        imageVector = Icons.Default.Menu,
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun BackIcon(modifier: Modifier = Modifier, color: Color = Color(0xFF69678C)) {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

/**
 * greyDeep comes from the atoms package, so this default changes with that token rather than with
 * the theme.
 */
@Composable
fun ToggleIcon(modifier: Modifier = Modifier, color: Color = greyDeep) {
    Icon(
        painter = painterResource(id = R.drawable.ic_toggle),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

@Composable
fun PowerSettingIcon(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    Icon(
        painter = painterResource(id = R.drawable.baseline_power_settings_new_24),
        contentDescription = null,
        modifier = modifier,
        tint = color,
    )
}

/**
 * size is an Int counted in dp, with 32 as the default. The default tint follows onSurface.
 */
@Composable
fun URLIcon(
    modifier: Modifier = Modifier,
    size: Int = 32,
    url: String,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
) {
    // rememberAsyncImagePainter keeps its painter across recompositions for the same url and loads
    // through Coil's default ImageLoader. With no placeholder given, nothing is drawn while
    // loading or after a failure. The tint colours the whole loaded image, so a full-colour
    // picture shows as a silhouette unless Color.Unspecified is passed. Because size is chained
    // after the caller's modifier, a size already set in modifier wins.
    Icon(
        painter = rememberAsyncImagePainter(url),
        contentDescription = null,
        modifier = modifier.size(size.dp),
        tint = iconColor,
    )
}

@Composable
fun SVGIcon(
    modifier: Modifier = Modifier,
    size: Int = 32,
    svgString: String,
    applyTint: Boolean = false,
) {
    // The same context serves both the file helper and the ImageLoader builder.
    val context = LocalContext.current
    // The helper's result is nullable. Its absolutePath is what the painter loads, and a null
    // result selects the warning fallback below.
    val svgFile = createTempSvgFile(context, svgString)

    // Tint color taken from the current theme
    val tint = MaterialTheme.colorScheme.onSurface

    if (svgFile != null) {
        // The SvgDecoder.Factory component is what lets this loader decode the SVG file. The
        // loader is passed to the painter explicitly, so Coil's default loader is not used here.
        val imageLoader =
            ImageLoader.Builder(context).components {
                    add(SvgDecoder.Factory())
                }
                .build()

        // An Image is used here instead of an Icon, so nothing is tinted by default. With
        // applyTint false the SVG keeps its own colours; with applyTint true, ColorFilter.tint
        // paints every drawn pixel in onSurface.
        Image(
            painter = rememberAsyncImagePainter(svgFile.absolutePath, imageLoader),
            contentDescription = null,
            modifier = modifier.size(size.dp),
            colorFilter = if (applyTint) ColorFilter.tint(tint) else null,
        )
    } else {
        // The fallback is drawn at the same size and under the same tint rule. Without a tint, the
        // Material Warning vector uses its built-in black fill, so on a dark surface it may be
        // hard to see.
        Image(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = modifier.size(size.dp),
            colorFilter = if (applyTint) ColorFilter.tint(tint) else null,
        )
    }
}

/**
 * The small delete (bin) icon on the clear buttons, such as the signature's.
 */
@Composable
fun DeleteSmallIcon(modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.onSurface) {
    // The size is fixed at 16.dp after the caller's modifier, so a size set by the caller takes
    // precedence. The description is the literal "Delete" rather than a string resource, so it is
    // not localized the way the other described icons are.
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = "Delete",
        modifier = modifier.size(16.dp),
        tint = color,
    )
}
