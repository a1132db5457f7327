/*
 * Base for types that wrap an UnwrappedType delegate, building nullability variants from the
 * delegate while keeping this type's own attributes.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class DelegatingType extends DelegatingKotlinType {
   @NonNull
   public final UnwrappedType delegate;

   public DelegatingType(UnwrappedType delegate) {
      this.delegate = delegate;
   }

   @Override
   public UnwrappedType withNullability(boolean newNullability) {
      // Unchanged nullability returns this; otherwise the delegate builds the variant and this
      // type's attributes are applied to it.
      return newNullability == this.isMarkedNullable()
         ? this
         : this.getDelegate()
            .withNullability(newNullability)
            .withAttributes(this.getAttributes());
   }

   @Override
   @NonNull
   public UnwrappedType withAttributes(@NonNull TypeAttributes newAttributes) {
      // Attributes are compared by reference, so only a different instance wraps this type in a
      // new AttributedType.
      return newAttributes != this.getAttributes() ? new AttributedType(this, newAttributes) : this;
   }

   @Override
   public KotlinType replaceNullability(boolean nullable) {
      return this.withNullability(nullable);
   }

   @Override
   public KotlinType replaceAttributes(TypeAttributes newAttributes) {
      return this.withAttributes(newAttributes);
   }

   @Override
   @NonNull
   public UnwrappedType getDelegate() {
      return delegate;
   }
}
