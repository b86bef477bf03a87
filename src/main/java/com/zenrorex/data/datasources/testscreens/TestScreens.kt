/*
 * Holds UI layouts as JSON in compile-time string constants, each a tree of nodes sharing the keys
 * id, style and type, with a value that is a string, one child node or an array of children. Nodes
 * may carry an events list whose entries pair a trigger such as load or click with actions, and
 * each action gives a type, a src path and a target id. Layouts point at one another only through
 * these strings, so a non-empty target has to match some node's id. Because the strings are raw, a
 * dollar sign followed by a name would be read as a Kotlin template.
 */
package com.zenrorex.data.datasources.testscreens

/**
 * A padded, rounded column with two rows. The first row holds an image 100 wide with borderRadius
 * 100, which takes a remote URL as its value and sets fit to height, beside a display2 name. The
 * second row holds two columns padded by 8, each a black label above a display3 amount in its own
 * colour. Numbers such as padding and borderRadius are written as quoted strings, and colours are
 * named tokens rather than hex codes. The root id is header, which echoes the /header src that the
 * home screen's placeholder swaps in.
 */
const val TEST_HEADER = """
{
  "id": "header",
  "style": {
    "padding": "16",
    "borderRadius": "12",
    "backgroundColor": "afrimoneyOutline"
  },
  "type": "column",
  "value": [
    {
      "id": "",
      "style": {},
      "type": "row",
      "value": [
        {
          "id": "",
          "style": {
            "width": "100",
            "borderRadius": "100"
          },
          "type": "image",
          "variant": "image",
          "fit": "height",
          "value": "https://media.istockphoto.com/id/1451079337/photo/customer-review-good-rating-concept-hand-pressing-user-and-five-star-icon-on-visual-screen.webp?b=1&s=612x612&w=0&k=20&c=Bm3-C6lju2XqoMr1lGtvOrcboOb4iOm6-tm1zIIwEII="
        },
        {
          "id": "",
          "style": {},
          "type": "text",
          "variant": "display2",
          "value": "Sam Carter"
        }
      ]
    },
    {
      "id": "",
      "style": {
      },
      "type": "row",
      "value": [
        {
          "id": "",
          "style": {
            "padding": "8"
          },
          "type": "column",
          "value": [
            {
              "id": "",
              "style": {
                "color": "black"
              },
              "type": "text",
              "value": "Outstanding Balance"
            },
            {
              "id": "",
              "style": {
                "color": "carroburgCrimson900"
              },
              "type": "text",
              "variant": "display3",
              "value": "GMD 100,000"
            }
          ]
        },
        {
          "id": "",
          "style": {
            "padding": "8"
          },
          "type": "column",
          "value": [
            {
              "id": "",
              "style": {
                "color": "black"
              },
              "type": "text",
              "value": "Cash Balance"
            },
            {
              "id": "",
              "style": {
                "color": "zenrorexGreen"
              },
              "type": "text",
              "variant": "display3",
              "value": "GMD 40,000"
            }
          ]
        }
      ]
    }
  ]
}
"""



/**
 * A screen whose only child is a column padded by 32. It holds a display1 title, the Success icon
 * and a display3 heading, with text nodes that have an empty value and only padding (16, 16, then
 * 2) set between them. A plain sentence describing the submitted amount ends the column. No node
 * here has an id or events, so no action elsewhere can target any of them, and nothing on this
 * screen reacts to a click or a load.
 */
const val TEST_REQUEST_FLOAT_SUCCESS = """
{
  "id": "",
  "style": {},
  "type": "screen",
  "value": {
    "id": "",
    "style": {
      "padding": "32"
    },
    "type": "column",
    "value": [
      {
        "id": "",
        "style": {},
        "type": "text",
        "variant": "display1",
        "value": "Request Submitted"
      },
      {
        "id": "",
        "style": {
          "padding": "16"
        },
        "type": "text",
        "value": ""
      },
      {
        "id": "",
        "style": {},
        "type": "icon",
        "variant": "icon",
        "value": "Success"
      },
      {
        "id": "",
        "style": {
          "padding": "16"
        },
        "type": "text",
        "value": ""
      },
      {
        "id": "",
        "style": {},
        "type": "text",
        "variant": "display3",
        "value": "Request Submitted"
      },
      {
        "id": "",
        "style": {
          "padding": "2"
        },
        "type": "text",
        "value": ""
      },
      {
        "id": "",
        "style": {},
        "type": "text",
        "value": "You requested GMD 3,000 in float for agent Amina Keller"
      }
    ]
  }
}
"""



/**
 * A column with the id float-request-fields. It holds a spacer padded by 4, a Request 1 label and
 * three inputs: a radio input request_type with the options Float and Cash, then text inputs
 * agent_line and amount with labels. It matches, node for node, the column with the same id inside
 * TEST_REQUEST_CASH, so an edit to one leaves the other as it was. Only the column and its inputs
 * carry a non-empty id, and the label and spacer nodes leave theirs blank.
 */
const val TEST_REQUEST_FIELDS = """
{
  "id": "float-request-fields",
  "style": {},
  "type": "column",
  "value": [
    {
      "id": "",
      "style": {
        "padding": "4"
      },
      "type": "text",
      "value": ""
    },
    {
      "id": "",
      "style": {},
      "type": "text",
      "value": "Request 1"
    },
    {
      "id": "request_type",
      "style": {},
      "type": "input",
      "variant": "radio",
      "value": "",
      "options": [
        "Float",
        "Cash"
      ]
    },
    {
      "id": "agent_line",
      "style": {},
      "type": "input",
      "variant": "text",
      "value": "",
      "label": "Agent Line"
    },
    {
      "id": "amount",
      "style": {},
      "type": "input",
      "variant": "text",
      "value": "",
      "label": "Amount"
    }
  ]
}
"""



/**
 * A lazy column screen holding the request form. The Edit icon next to the title fires prepend on
 * click with src /prepend, aimed at the float-request-fields column below, which repeats
 * TEST_REQUEST_FIELDS. Submit fires a submit action to /request-float with an empty target. Each
 * button's value is a nested text object with only type and value, without an id or style. The
 * last two buttons pair through the id button-2: Show Hidden Button fires show at it, and the
 * visibility node with that id, which starts with visible true, wraps a button whose click fires
 * hide at that same id.
 */
const val TEST_REQUEST_CASH = """
{
  "id": "",
  "style": {},
  "type": "screen",
  "value": {
    "id": "",
    "style": {
      "padding": "16"
    },
    "type": "column",
    "lazy": true,
    "value": [
      {
        "id": "",
        "style": {},
        "type": "row",
        "value": [
          {
            "id": "",
            "style": {},
            "type": "text",
            "variant": "display1",
            "value": "Request Float"
          },
          {
            "id": "",
            "style": {
              "padding": "4"
            },
            "type": "icon",
            "variant": "icon",
            "value": "Edit",
            "events": [
              {
                "trigger": "click",
                "actions": [
                  {
                    "type": "prepend",
                    "src": "/prepend",
                    "target": "float-request-fields"
                  }
                ]
              }
            ]
          }
        ]
      },
      {
        "id": "float-request-fields",
        "style": {},
        "type": "column",
        "value": [
          {
            "id": "",
            "style": {
              "padding": "4"
            },
            "type": "text",
            "value": ""
          },
          {
            "id": "",
            "style": {},
            "type": "text",
            "value": "Request 1"
          },
          {
            "id": "request_type",
            "style": {},
            "type": "input",
            "variant": "radio",
            "value": "",
            "options": [
              "Float",
              "Cash"
            ]
          },
          {
            "id": "agent_line",
            "style": {},
            "type": "input",
            "variant": "text",
            "value": "",
            "label": "Agent Line"
          },
          {
            "id": "amount",
            "style": {},
            "type": "input",
            "variant": "text",
            "value": "",
            "label": "Amount"
          }
        ]
      },
      {
        "id": "",
        "style": {},
        "type": "button",
        "size": "large",
        "value": { "type": "text", "value": "Submit" },
        "events": [
          {
            "trigger": "click",
            "actions": [
              {
                "type": "submit",
                "src": "/request-float",
                "target": ""
              }
            ]
          }
        ]
      },
      {
        "id": "",
        "style": {},
        "type": "button",
        "size": "large",
        "value": { "type": "text", "value": "Show Hidden Button" },
        "events": [
          {
            "trigger": "click",
            "actions": [
              {
                "type": "show",
                "src": "",
                "target": "button-2"
              }
            ]
          }
        ]
      },
      {
        "id": "button-2",
        "style": {},
        "type": "visibility",
        "visible": true,
        "value": {
          "id": "",
          "style": {},
          "type": "button",
          "size": "large",
          "value": { "type": "text", "value": "Hidden Button" },
          "events": [
            {
              "trigger": "click",
              "actions": [
                {
                  "type": "hide",
                  "src": "",
                  "target": "button-2"
                }
              ]
            }
          ]
        }
      }
    ]
  }
}
"""

/**
 * A screen whose root carries a load event firing navigate-replace with src
 * /request-float-success. It is the only load event in this file set on a screen node rather than
 * on a child. Its column is flat rather than nested: the display1 title, a spacer, the Request 1
 * label and the inputs request_type, agent_line and amount sit in one list. These are followed by
 * an extra agent_name text input and a Submit button that repeats the submit action to
 * /request-float with an empty target.
 */
const val TEST_REQUEST_CASH_SUBMIT_RESULT = """
{
  "id": "",
  "style": {},
  "type": "screen",
  "events": [
    {
      "trigger": "load",
      "actions": [
        {
          "type": "navigate-replace",
          "src": "/request-float-success",
          "target": ""
        }
      ]
    }
  ],
  "value": {
    "id": "",
    "style": {
      "padding": "16"
    },
    "type": "column",
    "value": [
      {
        "id": "",
        "style": {},
        "type": "text",
        "variant": "display1",
        "value": "Request Float"
      },
      {
        "id": "",
        "style": {
          "padding": "4"
        },
        "type": "text",
        "value": ""
      },
      {
        "id": "",
        "style": {},
        "type": "text",
        "value": "Request 1"
      },
      {
        "id": "request_type",
        "style": {},
        "type": "input",
        "variant": "radio",
        "value": "",
        "options": [
          "Float",
          "Cash"
        ]
      },
      {
        "id": "agent_line",
        "style": {},
        "type": "input",
        "variant": "text",
        "value": "",
        "label": "Agent Line"
      },
      {
        "id": "amount",
        "style": {},
        "type": "input",
        "variant": "text",
        "value": "",
        "label": "Amount"
      },
      {
        "id": "agent_name",
        "style": {},
        "type": "input",
        "variant": "text",
        "value": "",
        "label": "Agent Name"
      },
      {
        "id": "",
        "style": {},
        "type": "button",
        "size": "large",
        "value": { "type": "text", "value": "Submit" },
        "events": [
          {
            "trigger": "click",
            "actions": [
              {
                "type": "submit",
                "src": "/request-float",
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
 * The screen with id home-screen starts with a display1 title. Next comes a text node with id
 * header-placeholder, showing Loading Header..., whose load event fires swap with src /header and
 * names its own id as the target. Below that, a grid with numberOfCells 2 holds four tiles, each a
 * column with its own border and background colour, a radius of 12 and an inner column padded by
 * 16 of an icon over a display3 label. Only the first tile, Request Float, has a click event,
 * which navigates to /request-float with an empty target. The Collect Cash, Deposit Cash and Issue
 * Cash tiles have no events.
 */
const val TEST_HOME_STATIC = """
{
  "id": "home-screen",
  "style": {},
  "type": "screen",
  "value": {
    "id": "",
    "style": {},
    "type": "column",
    "value": [
      {
        "id": "",
        "style": {
          "padding": "16"
        },
        "type": "text",
        "variant": "display1",
        "value": "Transactions"
      },
      {
        "id": "header-placeholder",
        "style": {
          "padding": "16"
        },
        "type": "text",
        "value": "Loading Header...",
        "events": [
          {
            "trigger": "load",
            "actions": [
              {
                "type": "swap",
                "src": "/header",
                "target": "header-placeholder"
              }
            ]
          }
        ]
      },
      {
        "id": "",
        "style": {},
        "type": "grid",
        "numberOfCells": 2,
        "value": [
          {
            "id": "",
            "style": {
              "border": "warmRed",
              "borderRadius": "12",
              "backgroundColor": "warmRedLight"
            },
            "type": "column",
            "events": [
              {
                "trigger": "click",
                "actions": [
                  {
                    "type": "navigate",
                    "src": "/request-float",
                    "target": ""
                  }
                ]
              }
            ],
            "value": [
              {
                "id": "",
                "style": {
                  "padding": "16"
                },
                "type": "column",
                "value": [
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "icon",
                    "variant": "icon",
                    "value": "Hand"
                  },
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "text",
                    "variant": "display3",
                    "value": "Request Float"
                  }
                ]
              }
            ]
          },
          {
            "id": "",
            "style": {
              "border": "zenrorexDarkGreen",
              "borderRadius": "12",
              "backgroundColor": "zenrorexGreen"
            },
            "type": "column",
            "value": [
              {
                "id": "",
                "style": {
                  "padding": "16"
                },
                "type": "column",
                "value": [
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "icon",
                    "variant": "icon",
                    "value": "HandCoins"
                  },
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "text",
                    "variant": "display3",
                    "value": "Collect Cash"
                  }
                ]
              }
            ]
          },
          {
            "id": "",
            "style": {
              "border": "carroburgCrimson900",
              "borderRadius": "12",
              "backgroundColor": "carroburgCrimson600"
            },
            "type": "column",
            "value": [
              {
                "id": "",
                "style": {
                  "padding": "16"
                },
                "type": "column",
                "value": [
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "icon",
                    "variant": "icon",
                    "value": "Coins"
                  },
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "text",
                    "variant": "display3",
                    "value": "Deposit Cash"
                  }
                ]
              }
            ]
          },
          {
            "id": "",
            "style": {
              "border": "limeGreen",
              "borderRadius": "12",
              "backgroundColor": "cyan"
            },
            "type": "column",
            "value": [
              {
                "id": "",
                "style": {
                  "padding": "16"
                },
                "type": "column",
                "value": [
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "icon",
                    "variant": "icon",
                    "value": "WithdrawCash"
                  },
                  {
                    "id": "",
                    "style": {
                      "padding": "8"
                    },
                    "type": "text",
                    "variant": "display3",
                    "value": "Issue Cash"
                  }
                ]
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
 * The smallest layout here: a single text node with an empty id, an empty style and no events. It
 * uses the same id, style, type and value keys as the other nodes. Its name matches the prepend
 * action type and the /prepend src fired by the Edit icon in TEST_REQUEST_CASH.
 */
const val TEST_PREPEND = """
{
  "id": "",
  "style": {},
  "type": "text",
  "value": "Testing prepend..."
}
"""
