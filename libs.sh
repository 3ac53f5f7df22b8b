#!/bin/sh
# Run by libs.xml in target/libs ($1: Maven's offline flag). Copies the AARs listed in aars.txt
# (through a generated POM: one dependency:copy), unzips their classes into classes/ and keeps each
# one's res/ and manifest in aar/ for aapt; those marked "classes" go to class-aar/ instead.
set -e
items=$(sed 's#^\([^:]*\):\([^:]*\):\([^ ]*\).*#<artifactItem><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>aar</type></artifactItem>#' ../../aars.txt)
cat > aars.xml <<END
<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aars</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version>
<configuration><outputDirectory>aars</outputDirectory><artifactItems>$items</artifactItems></configuration>
</plugin></plugins></build></project>
END
mvn -q -B $([ "$1" = true ] && echo -o) -f aars.xml dependency:copy
while read coordinates kind; do
    name=$(echo $coordinates | cut -d: -f2)
    dir=aar/$name; [ -n "$kind" ] && dir=class-aar/$name
    rm -rf $dir; mkdir -p $dir
    unzip -qo aars/$name-$(echo $coordinates | cut -d: -f3).aar -d $dir
    unzip -qo $dir/classes.jar -x 'META-INF/*' -d classes
done < ../../aars.txt
