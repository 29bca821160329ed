/*
 * A sealed set of singleton resolvers, each turning one kind of image request data into something
 * a fetcher can load, or null when the input is not its shape. Byte arrays become a ByteBuffer and
 * HTTP URLs become their string form. Strings are parsed into a Uri, and file-like Uris become a
 * java.io.File. Resource ids and android.resource name URIs both become an android.resource URI
 * that ends in the numeric id. The request Options supply the Context that the resource lookups
 * need.
 */
package image.uri

import okhttp3.HttpUrl as r
import coil.request.Options as n_2
import O4.f_2
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.nio.ByteBuffer

// Maps the data of an image request to a form that can be fetched.
sealed class UriResolver<T : Any> {
 abstract fun handle(input:T,context: n_2):Any?

  object Bytearray:UriResolver<ByteArray>(){
      override fun handle(input: ByteArray, context: n_2): Any {
          // The buffer wraps the array without copying it, so later changes to the array show
          // through.
          return ByteBuffer.wrap(input)
      }
  }
  object File :UriResolver<Uri>(){
      override fun handle(input: Uri, context: n_2): Any? {
          // Accepts only an absolute path with at least one segment and a null or file scheme, and
          // only when f_2.d(input) is false.
          return if(
              !f_2.d(input) &&
              (input.scheme == null || input.scheme == ContentResolver.SCHEME_FILE) &&
              input.path?.startsWith('/') == true &&
              input.pathSegments?.firstOrNull() != null
          ) {
              // A scheme-less Uri uses its whole string as the path, so "/sdcard/a.png" maps to
              // that file, while a file Uri uses only its path component.
              if (input.scheme != ContentResolver.SCHEME_FILE) {
                  // Assume that anything without a scheme is a file.
                  java.io.File(input.toString())
              } else {
                  input.path?.let { java.io.File(it) }
              }
          } else {
              null
          }
      }
  }
  object HttpUri : UriResolver<r>() {

      override fun handle(input: r, context: n_2): Any? {
          return input.toString()
      }
  }

    object ResourceInt: UriResolver<Int>(){
        override fun handle(input: Int, requestContext: n_2): Any? {
            val context = requestContext.context
            // Only ids that resolve to a resource entry are mapped.
            try {
                // getResourceEntryName throws NotFoundException for an unknown id, and that case
                // also returns null.
                if (context.resources.getResourceEntryName(input) == null) {
                    return null
                }
            } catch (e: Resources.NotFoundException) {
                return null
            }
            return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context
          .packageName}/$input")
        }
    }
    object AndroidResource : UriResolver<Uri>() {

        override fun handle(input: Uri, requestContext: n_2): Any? {
            if (
                input.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                input.authority != null &&
                !input.authority.isNullOrBlank() &&
                input.pathSegments.size == 2
            ) {
                val packageName = input.authority.orEmpty()
                // getResourcesForApplication throws NameNotFoundException if the package is not
                // installed, and that exception propagates.
                val packageResources = requestContext.context.packageManager.getResourcesForApplication(packageName)
                val type = input.pathSegments[0]
                val name = input.pathSegments[1]
                val id = packageResources.getIdentifier(name, type, packageName)
                // getIdentifier returns 0 for an unknown name; unlike the shape checks, this case
                // throws instead of returning null.
                if (id == 0) {
                    throw IllegalStateException("Invalid android.resource URI: $input")
                }
                return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
            } else {
                return null
            }
        }
    }

    object UriString: UriResolver<String>(){
        override fun handle(input: String, requestContext: n_2): Any? {
            // No check is made here, so any string, even an empty one, is parsed into a Uri.
            return  Uri.parse(input)
        }
    }

}
