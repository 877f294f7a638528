/*
 * The load states a Resource reports alongside its data.
 */
package resource

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
