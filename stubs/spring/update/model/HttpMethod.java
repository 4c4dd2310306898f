// Stand-in for the in-app update library's request method (spring.update; no registry serves it).
package spring.update.model;

public enum HttpMethod {
    POST
}
