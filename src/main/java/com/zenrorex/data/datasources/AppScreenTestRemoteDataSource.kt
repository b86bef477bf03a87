/*
 * Serves fixed screen definitions written as JSON text from memory, standing in for a remote
 * source behind DataSourceInterface.Remote. One in-memory list pairs each route path with its
 * JSON. getScreenRoutes hands the whole list out undecoded, getRoute picks one entry by path and
 * decodes it into a Configuration, and submitData waits and then returns a decoded screen chosen
 * by route. Actions inside the JSON point at other entries by their "src" path and at nodes by
 * "target" id, so those strings must match the routes and ids defined here. Every method returns a
 * cold flow, so lookup, delay and decoding run again on each collection.
 */
package com.zenrorex.data.datasources

import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppScreenTestRemoteDataSource @Inject constructor() : DataSourceInterface.Remote {
    /**
     * Routes are held as raw JSON strings and are checked only when getRoute or submitData decodes
     * them, so a malformed entry fails only when its path is requested. Lookups take the first
     * entry whose route matches, so a later entry with a duplicate path would never be returned.
     * The entries reference each other. The "/" screen's load action names src "/header" with
     * target "header-placeholder", the id of its own placeholder text. Its first grid tile's click
     * names "/request-float". That screen's Edit icon names "/prepend" with target
     * "float-request-fields", and its show and hide actions both target "button-2".
     */
    private val localTestRoutes = listOf(
        NavRoutes(
            route = "/",
            method = "GET",
            content = """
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
        ),
        NavRoutes(
            route = "/request-float",
            method = "GET",
            content = """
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
        "visible": false,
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
        ),
        NavRoutes(
            route = "/request-float-success",
            method = "GET",
            content = """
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
        "value": "You requested GMD 3,000 in float for agent Amina Example"
      }
    ]
  }
}
"""
        ),
        NavRoutes(
            route = "/header",
            method = "GET",
            content = """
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
          "value": "Alex Sample"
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
        ),
        NavRoutes(
            route = "/request-fields",
            method = "GET",
            content = """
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
        ),
        NavRoutes(
            route = "/prepend",
            method = "GET",
            content = """
{
  "id": "",
  "style": {},
  "type": "text",
  "value": "Testing prepend..."
}
"""
        ),
        NavRoutes(
            route = "/consent",
            method = "GET",
            content = """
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
        "value": "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/logo.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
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
                "src": "https://company.example/privacy/",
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
        "label": "I consent to sharing my data with Mobipay in accordance with the Privacy Policy."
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
        ),
        NavRoutes(
            route = "/consent-pin",
            method = "GET",
            content = """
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
        "value": "Create Mobipay PIN",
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
        "value": "Your Mobipay PIN will be used to access your Mobipay app."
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
        )
    )

    /**
     * Emits exactly one Success with every route, content still as undecoded strings, then
     * completes. The value is never null and no error result is produced, although the declared
     * type allows both.
     */
    override fun getScreenRoutes(): Flow<AsyncResult<List<NavRoutes>?>> = flow {
        // The same list instance goes out on every collection. Because it was built with listOf,
        // callers get a read-only List view and cannot add or remove routes through it.
        emit(AsyncResult.Success(localTestRoutes))
    }

    /**
     * Resolves a path to a decoded screen. It finds the entry whose route equals the argument and
     * decodes that entry's content, then emits one Success. For example, getRoute("/header",
     * emptyMap()) matches the fourth entry and decodes the JSON whose root has id "header" and
     * type "column". Nothing happens until the flow is collected, and each collection repeats the
     * lookup and the decode.
     */
    override fun getRoute(
        route: String,
        query: Map<String, String?>,
    ): Flow<AsyncResult<Configuration?>> = flow {
        // Matching is exact string equality, so "/header/" or "header" do not match "/header", and
        // a path carrying query text would not match either. When nothing matches, first throws
        // NoSuchElementException inside the flow builder. That exception reaches the collector
        // instead of being turned into an AsyncResult value.
        val navRoute = localTestRoutes.first { it.route == route }
        // Decoding happens here on every collection rather than once up front. A content string
        // that does not fit Configuration throws at this step, and the exception propagates to the
        // collector because nothing here catches it.
        val configuration = navRoute.content.toConfiguration()
        emit(AsyncResult.Success(configuration))
    }

    /**
     * Decodes the receiver string with Configuration's generated serializer through jsonInstance.
     * Both getRoute and the submitData response use it, so every screen this class emits goes
     * through the same decoding rules. No exception is caught here, so a failure surfaces wherever
     * the calling flow is collected.
     */
    private fun String.toConfiguration(): Configuration =
        jsonInstance.decodeFromString(Configuration.serializer(), this)

    /**
     * Answers form submissions with a screen chosen by route. The "/request-float" screen's Submit
     * button names src "/request-float", which is the one route handled here. The reply's load
     * action names "navigate-replace" with src "/request-float-success", a path defined in
     * localTestRoutes, so the follow-up screen is served by getRoute. The reply repeats the form
     * fields and adds an "agent_name" input.
     */
    override fun submitData(
        route: String,
        data: Map<String, String?>,
        query: Map<String, String?>,
    ): Flow<AsyncResult<Configuration?>> = flow {
        // Simulates server latency before answering.
        delay(3000L)

        // This when is a statement with no else branch. For any route other than "/request-float",
        // the flow completes after the delay without emitting anything, so a collector waiting for
        // a result receives none.
        when (route) {
            "/request-float" -> {
                // The JSON is decoded only after the delay has run, so a malformed reply would
                // throw about three seconds into collection, not when submitData is called.
                // Because the delay suspends, cancelling the collector during the wait means this
                // decode never runs.
                val success = AsyncResult.Success(
                    data = """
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
""".toConfiguration()
                )
                // This is the single emission for the handled route, after which the flow
                // completes.
                emit(success)
            }
        }
    }
}
