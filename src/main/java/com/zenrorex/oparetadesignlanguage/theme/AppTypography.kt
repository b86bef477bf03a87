package com.zenrorex.oparetadesignlanguage.theme

import androidx.compose.ui.text.TextStyle
import com.zenrorex.oparetadesignlanguage.atoms.body01 as Body01
import com.zenrorex.oparetadesignlanguage.atoms.body01Bold as Body01Bold
import com.zenrorex.oparetadesignlanguage.atoms.body02 as Body02
import com.zenrorex.oparetadesignlanguage.atoms.body02Bold as Body02Bold
import com.zenrorex.oparetadesignlanguage.atoms.body03 as Body03
import com.zenrorex.oparetadesignlanguage.atoms.body03Bold as Body03Bold
import com.zenrorex.oparetadesignlanguage.atoms.body04 as Body04
import com.zenrorex.oparetadesignlanguage.atoms.body04Bold as Body04Bold
import com.zenrorex.oparetadesignlanguage.atoms.body05 as Body05
import com.zenrorex.oparetadesignlanguage.atoms.Body05ExtraBold
import com.zenrorex.oparetadesignlanguage.atoms.body06 as Body06
import com.zenrorex.oparetadesignlanguage.atoms.body06Bold as Body06Bold
import com.zenrorex.oparetadesignlanguage.atoms.body07 as Body07
import com.zenrorex.oparetadesignlanguage.atoms.body07Bold as Body07Bold
import com.zenrorex.oparetadesignlanguage.atoms.body08 as Body08
import com.zenrorex.oparetadesignlanguage.atoms.Body08SemiBold
import com.zenrorex.oparetadesignlanguage.atoms.body09Bold as Body09Bold
import com.zenrorex.oparetadesignlanguage.atoms.Heading01
import com.zenrorex.oparetadesignlanguage.atoms.Heading02
import com.zenrorex.oparetadesignlanguage.atoms.Heading03
import com.zenrorex.oparetadesignlanguage.atoms.heading04 as Heading04
import com.zenrorex.oparetadesignlanguage.atoms.heading05 as Heading05
import com.zenrorex.oparetadesignlanguage.atoms.heading06 as Heading06
import com.zenrorex.oparetadesignlanguage.atoms.heading07 as Heading07

/**
 * Every slot defaults to an atom style, so AppTypography() gives the full default set and copy()
 * overrides single slots. Renaming any property breaks callers that read it by name. The Bold
 * suffix does not fix the weight: body05Bold defaults to Body05ExtraBold and body08Bold to
 * Body08SemiBold. body09Bold has no plain body09 counterpart.
 */
data class AppTypography (
    val heading01: TextStyle = Heading01,
    val heading02: TextStyle = Heading02,
    val heading03: TextStyle = Heading03,
    val heading04: TextStyle = Heading04,
    val heading05: TextStyle = Heading05,
    val heading06: TextStyle = Heading06,
    val heading07: TextStyle = Heading07,
    val body01: TextStyle = Body01,
    val body02: TextStyle = Body02,
    val body03: TextStyle = Body03,
    val body04: TextStyle = Body04,
    val body05: TextStyle = Body05,
    val body06: TextStyle = Body06,
    val body07: TextStyle = Body07,
    val body08: TextStyle = Body08,
    val body01Bold: TextStyle = Body01Bold,
    val body02Bold: TextStyle = Body02Bold,
    val body03Bold: TextStyle = Body03Bold,
    val body04Bold: TextStyle = Body04Bold,
    val body05Bold: TextStyle = Body05ExtraBold,
    val body06Bold: TextStyle = Body06Bold,
    val body07Bold: TextStyle = Body07Bold,
    val body08Bold: TextStyle = Body08SemiBold,
    val body09Bold: TextStyle = Body09Bold
)
