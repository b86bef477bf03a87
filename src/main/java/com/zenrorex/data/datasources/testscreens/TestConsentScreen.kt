/*
 * Holds three JSON screen descriptions as raw string constants. Each is a "screen" node wrapping a
 * column whose children are typed nodes with id, style, type and value fields, plus options for
 * each type such as variant, align or length. Events pair a trigger with an ordered list of
 * actions. The consent screen's button navigates to "/consent-pin", which is the id both PIN
 * screens carry, so that route leads from consent to a PIN step. Triple-quoted strings keep the
 * JSON free of escapes, and the curly quotes in the body text stay literal characters.
 */
package com.zenrorex.data.datasources.testscreens

/**
 * Consent screen: a logo image sized to width, a centred title inside a box, body text, a policy
 * line that opens an external link on click, a consent checkbox, and a large button that navigates
 * on click. Its root and child ids are empty strings.
 */
const val TEST_CONSENT_SCREEN = """
{
  "id": "",
  "style": {},
  "type": "screen",
  "value": {
    "id": "",
    "style": {},
    "type": "column",
    "variant": "app",
    "value": [
      {
        "id": "",
        "style": {
          "padding": "0,32,0,48",
          "width": "50"
        },
        "type": "image",
        "variant": "load-url",
        "fit": "width",
        "value": "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/brand%20logo.png?alt=media&token=YOUR_STORAGE_TOKEN"
      },
      {
        "id": "",
        "style": {
          "width": "100"
        },
        "type": "box",
        "alignment": "center",
        "value": [
          {
            "id": "",
            "style": {
              "padding": "0,0,0,32"
            },
            "type": "text",
            "variant": "display2",
            "align": "center",
            "value": "Profile Information"
          }
        ]
      },
      {
        "id": "",
        "style": {},
        "type": "text",
        "variant": "body1",
        "value": "To serve you better, we need you to fill in information to create an agent profile. By selecting “continue”, you agree to our"
      },
      {
        "id": "",
        "style": {
          "color": "warning",
          "padding": "0,8,0,16"
        },
        "type": "text",
        "variant": "body1",
        "value": "Privacy Policy.",
        "events": [
          {
            "trigger": "click",
            "actions": [
              {
                "type": "open-link",
                "src": "https://acme.example/privacy/",
                "target": ""
              }
            ]
          }
        ]
      },
      {
        "id": "",
        "style": {},
        "type": "input",
        "variant": "checkbox",
        "label": "I consent to sharing my data with Acme Wallet in accordance with the Privacy Policy."
      },
      {
        "id": "",
        "style": {
          "padding": "0,48,0,0"
        },
        "type": "button",
        "size": "large",
        "value": { "type": "text", "value": "Continue" },
        "events": [
          {
            "trigger": "click",
            "actions": [
              {
                "type": "navigate",
                "src": "/consent-pin",
                "target": ""
              }
            ]
          }
        ]
      }
    ]
  }
}
"""
/**
 * PIN creation screen in a lazy column: a header with step, minStep and maxStep all 0, two padded
 * texts, and a pin node of variant "change" that has a null value and a length of 6, which matches
 * the six-digit wording above it.
 */
const val TEST_CREATE_PIN_SCREEN = """
{
  "id": "/consent-pin",
  "style": {},
  "type": "screen",
  "value": {
    "id": "",
    "style": {},
    "type": "column",
    "variant": "lazy",
    "value": [
      {
        "id": "",
        "style": {},
        "type": "header",
        "value": "Create Acme Wallet PIN",
        "step": 0,
        "minStep": 0,
        "maxStep": 0
      },
      {
        "id": "",
        "style": {
          "padding": "16"
        },
        "type": "text",
        "variant": "display3",
        "value": "Your Acme Wallet PIN will be used to access your Acme Wallet app."
      },
      {
        "id": "",
        "style": {
          "padding": "16,0,16,16"
        },
        "type": "text",
        "variant": "display3",
        "value": "Please set a six-digit PIN you won't forget."
      },
      {
        "id": "",
        "style": {},
        "type": "pin",
        "variant": "change",
        "value": null,
        "length": 6
      }
    ]
  }
}
"""
/**
 * PIN entry screen with the same layout and id as the creation screen, but with a single text line
 * and a pin node of variant "verify" that carries a preset six-character value and a length of 6.
 */
const val TEST_VERIFY_PIN_SCREEN = """
{
  "id": "/consent-pin",
  "style": {},
  "type": "screen",
  "value": {
    "id": "",
    "style": {},
    "type": "column",
    "variant": "lazy",
    "value": [
      {
        "id": "",
        "style": {},
        "type": "header",
        "value": "Acme Wallet PIN",
        "step": 0,
        "minStep": 0,
        "maxStep": 0
      },
      {
        "id": "",
        "style": {
          "padding": "16"
        },
        "type": "text",
        "variant": "display3",
        "value": "Enter your 6-digit Acme Wallet PIN"
      },
      {
        "id": "",
        "style": {},
        "type": "pin",
        "variant": "verify",
        "value": "000000",
        "length": 6
      }
    ]
  }
}
"""
