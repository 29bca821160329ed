/*
 * Returns genre names and drops names that are null, empty or only whitespace.
 */
package music.remote

suspend fun getGenres(repository: DataSource): List<String> {
    return repository.apiService.getMusicaGeneros().generos.orEmpty()
        .mapNotNull { it.nombre?.takeIf { name -> name.isNotBlank() } }
}
