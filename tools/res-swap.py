#!/usr/bin/env python3
"""aapt (v1) requires the attr type to be type 1 of the package ("First type is not attr!"), while the
app's pinned ids (values/public.xml, from the R$x pieces) put anim at type 0x01 and attr at 0x04.
So aapt runs on a copy of public.xml with those two type ids exchanged, and this tool exchanges them
back in its outputs: resources.arsc and every binary XML of the resource apk, R.txt and the R.java files.
usage: res-swap.py public-in public-out          (the copy that aapt reads)
       res-swap.py apk RESOURCES_AP_ R_TXT GEN_DIR  (aapt's outputs, rewritten in place)"""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x04          # the two type ids of package 0x7f that trade places

def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        t = B if (v >> 16) & 0xff == A else A
        return (v & 0xff00ffff) | (t << 16)
    return v

def swap_text(s):
    def hexrep(m):
        return '0x%08x' % swap_id(int(m.group(0), 16))
    return re.sub(r'0x7f0[0-9a-fA-F]{5}', hexrep, s)

REF_TYPES = (0x01, 0x02, 0x07, 0x08)    # reference, attribute, dynamic reference, dynamic attribute

def fix_value(buf, off):               # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        v, = struct.unpack_from('<I', buf, off + 4)
        struct.pack_into('<I', buf, off + 4, swap_id(v))

def fix_u32(buf, off):
    v, = struct.unpack_from('<I', buf, off)
    struct.pack_into('<I', buf, off, swap_id(v))

def fix_type_strings(buf, off):        # exchange the names of type A and type B in the pool
    hs, = struct.unpack_from('<H', buf, off + 2)
    count, _, flags = struct.unpack_from('<III', buf, off + 8)
    struct.pack_into('<I', buf, off + 16, flags & ~1)          # no longer sorted
    oa, ob = off + hs + 4 * (A - 1), off + hs + 4 * (B - 1)
    if count >= B:
        va, vb = struct.unpack_from('<I', buf, oa)[0], struct.unpack_from('<I', buf, ob)[0]
        struct.pack_into('<I', buf, oa, vb); struct.pack_into('<I', buf, ob, va)

def fix_type_chunk(buf, off):          # ResTable_type
    hs, size = struct.unpack_from('<HI', buf, off + 2)
    pkg_swap_byte(buf, off + 8)
    count, start = struct.unpack_from('<II', buf, off + 12)
    for i in range(count):
        eo, = struct.unpack_from('<I', buf, off + hs + 4 * i)
        if eo == 0xffffffff:
            continue
        e = off + start + eo
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 1:                 # complex: map entry
            fix_u32(buf, e + 8)        # parent
            n, = struct.unpack_from('<I', buf, e + 12)
            m = e + esize
            for _ in range(n):
                fix_u32(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + esize)

def pkg_swap_byte(buf, off):
    if buf[off] in (A, B):
        buf[off] = B if buf[off] == A else A

def fix_table(buf):
    _, hs, size = struct.unpack_from('<HHI', buf, 0)
    off = hs
    while off < size:
        t, chs, csize = struct.unpack_from('<HHI', buf, off)
        if t == 0x0200:                # package
            pid, = struct.unpack_from('<I', buf, off + 8)
            ts, = struct.unpack_from('<I', buf, off + 8 + 4 + 256)
            if pid == 0x7f:
                fix_type_strings(buf, off + ts)
                sub = off + chs
                while sub < off + csize:
                    st, _, ssize = struct.unpack_from('<HHI', buf, sub)
                    if st == 0x0202:   # type spec
                        pkg_swap_byte(buf, sub + 8)
                    elif st == 0x0201:
                        fix_type_chunk(buf, sub)
                    sub += ssize
        off += csize

def fix_xml(buf):
    _, hs, size = struct.unpack_from('<HHI', buf, 0)
    off = hs
    while off < size:
        t, chs, csize = struct.unpack_from('<HHI', buf, off)
        if t == 0x0180:                # resource map
            for o in range(off + chs, off + csize, 4):
                fix_u32(buf, o)
        elif t == 0x0102:              # start element
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif t == 0x0104:              # cdata
            fix_value(buf, off + chs + 4)
        off += csize

def main():
    if sys.argv[1] == 'public':
        s = open(sys.argv[2]).read()
        open(sys.argv[3], 'w').write(swap_text(s))
        return
    apk, rtxt, gen = sys.argv[2:5]
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                fix_table(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                fix_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)
    for p in [rtxt] + [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f == 'R.java']:
        s = open(p).read()
        open(p, 'w').write(swap_text(s))

main()
