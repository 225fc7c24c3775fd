/*
 * Joins the parts of a file name: PathBuilder.start("/").append(name).append(".zip").toString().
 */
package util;

public class PathBuilder {

    private final StringBuilder path;

    private PathBuilder(String first) {
        path = new StringBuilder(first);
    }

    public static PathBuilder start(String first) {
        return new PathBuilder(first);
    }

    public PathBuilder append(String part) {
        path.append(part);
        return this;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
