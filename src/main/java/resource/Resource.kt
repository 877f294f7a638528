package resource

/**
 * Data with the state of its loading.
 */
data class Resource<out T>(val status: Status, val data: T?) {
    /**
     * data may be null in any state, including success.
     */
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data)
    }
}
