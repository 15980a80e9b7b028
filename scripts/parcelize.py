#!/usr/bin/env python3
"""Makes the kotlin-parcelize compiler plugin loadable by kotlin-maven-plugin.

Usage: parcelize.py <kotlin-parcelize-compiler.jar> <output jar>

The plugin jar on Maven Central is built for kotlin-compiler-embeddable, which moves IntelliJ's
classes to org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain kotlin-compiler,
which keeps them in com.intellij. This rewrites that package name in every class file's constant
pool (names, descriptors, signatures and Kotlin metadata strings alike) and copies the rest.
"""
import struct
import sys
import zipfile

RENAMES = [(b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"),
           (b"org.jetbrains.kotlin.com.intellij.", b"com.intellij.")]
# Sizes of the constant pool entries other than Utf8 (tag 1), by tag.
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
         18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in RENAMES:
        text = text.replace(old, new)
    return text


def rewrite_class(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out = [data[:10]]
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = rename(data[pos + 3:pos + 3 + length])
            out.append(struct.pack(">BH", 1, len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
        # Long and double entries take two slots.
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def main(source, target):
    with zipfile.ZipFile(source) as zin, zipfile.ZipFile(target, "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith(".class"):
                data = rewrite_class(data)
            zout.writestr(item, data)


if __name__ == "__main__":
    main(*sys.argv[1:3])
