/*
 * Loads pages of AddressItem from a REST endpoint for the Paging library, with pages numbered from
 * 1. Each load sends the page number and LOCATION_PAGE_SIZE through fetchAddress, and the returned
 * list becomes one page whose keys are the page numbers on either side. Failures become Error
 * results carrying fixed messages, and the original exception is only logged.
 */
package com.zenrorex.data.datasources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenrorex.data.models.AddressItem
import com.zenrorex.data.network.RestApiInterface
import com.zenrorex.data.repositories.LOCATION_PAGE_SIZE
import com.zenrorex.data.util.GENERAL_SERVER_ERROR
import com.zenrorex.data.util.NO_NETWORK
import java.io.IOException
import timber.log.Timber

/**
 * Page number used when a load has no key; a page with this number gets no previous key.
 */
private const val STARTING_PAGE_INDEX = 1

class LocationPagingSource(
    val requestUrl: String,
    private val apiInterface: RestApiInterface
) :  PagingSource<Int, AddressItem>(){

    /**
     * Recovers the number of the page nearest the anchor from its neighbours: a prevKey of 2 gives
     * 3, and if prevKey is null a nextKey of 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, AddressItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AddressItem> {

        val nextPageNumber = params.key ?: STARTING_PAGE_INDEX

        return try {
            // page key format expected by the API: "<page>:<page size>"
            val key = "$nextPageNumber:$LOCATION_PAGE_SIZE"
            val response = apiInterface.fetchAddress(requestUrl, key)
            // An empty list ends paging, because a null nextKey stops further appends; for
            // example, if page 3 comes back empty, page 4 is never requested.
            val nextKey = if (response.isEmpty()) {
                null
            } else {
                nextPageNumber + 1
            }
            LoadResult.Page(
                data = response,
                prevKey = if (nextPageNumber == STARTING_PAGE_INDEX) null else nextPageNumber - 1,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // IOException must be caught before Exception because it is a subclass, so only I/O
            // failures get the NO_NETWORK message.
            Timber.e(exception)
            LoadResult.Error(
                IOException(NO_NETWORK)
            )
        } catch (exception: Exception) {
            Timber.e(exception)
            LoadResult.Error( Exception(GENERAL_SERVER_ERROR))
        }
    }

}
