#!/usr/bin/env bash
# Starts CUPS and adds the cups-pdf queue "PDF": each page it prints lands as a PDF file in ~/PDF.
# The queue's paper list is cups-pdf's own, with A6 added for the A6 paper type.
set -eu
running() { lpstat -r 2>/dev/null | grep -q "is running"; }
running || cupsd
for i in $(seq 1 20); do running && break; sleep 0.5; done
ppd=$(mktemp --suffix=.ppd)
sed -e '/ A5\/A5:/{p;s/A5/A6/g;s/421 595/298 420/}' /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd > "$ppd"
lpadmin -p PDF -v cups-pdf:/ -E -P "$ppd" 2>/dev/null
lpadmin -d PDF
rm -f "$ppd"
