// Stand-in for the antivirus engine SDK's family lookup (com.cyroza.engine.virus.family): the part of a
// "Family/Platform.Type.Variant[...]" name before the slash, or the whole name when it has none.
package com.cyroza.engine.virus.family;

public final class FamilyNameResolver {
    private FamilyNameResolver() {
    }

    public static String resolveFamily(String virusName) {
        if (virusName == null) {
            return "";
        }
        int slash = virusName.indexOf('/');
        return slash > 0 ? virusName.substring(0, slash) : virusName;
    }
}
