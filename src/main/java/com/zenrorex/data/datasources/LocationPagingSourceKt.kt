package com.zenrorex.data.datasources
