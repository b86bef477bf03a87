/*
 * String route paths for the intro carousel, permissions and redirect screens.
 */
package com.zenrorex.presentation

const val GO_TO_INTRO_CAROUSEL_PAGE = "/"

const val GO_TO_PERMISSION_PAGE = "/permissions/1"

const val GO_TO_REDIRECT_PAGE = "/redirect"
