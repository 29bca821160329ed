/*
 * Shows the form for creating a client account, with name, password, plan, contact type and
 * contact fields, each bound to a MutableState that the caller owns. Each edit writes straight
 * into that state and reads it back on the next recomposition, so the caller always holds the
 * current values and keeps them across recompositions. The plan cards and the two contact options
 * act as single-choice selectors that compare against the stored value. The optional aviso is
 * drawn in red under the fields only while it is non-null.
 */
package app.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Formulario para crear la cuenta de un cliente: datos, plan, contacto y aviso opcional. */
@Composable
fun RevendedorScreen(
    aviso: String?,
    nombre: MutableState<String>,
    clave: MutableState<String>,
    plan: MutableState<String>,
    esWhatsapp: MutableState<Boolean>,
    contacto: MutableState<String>,
) {
  Column {
    Text(
      "La GRATIS no consume créditos: su prueba de 48 h se activa sola cuando el cliente entra por primera vez. El contacto es opcional en GRATIS; en los planes de pago es obligatorio y consume 1 crédito de su tipo (Personal S/10 · Duo S/13 · Familiar S/16).",
      color = ColorTextoSecundario,
      fontSize = 12.sp,
    )
    Spacer(Modifier.height(10.dp))
    TextField(
      value = nombre.value,
      onValueChange = { nombre.value = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text("Nombre") },
      singleLine = true,
      colors = revendedorTextFieldColors(),
    )
    Spacer(Modifier.height(8.dp))
    // The mask only changes what is drawn; clave.value still holds the plain text typed.
    TextField(
      value = clave.value,
      onValueChange = { clave.value = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text("Contraseña") },
      visualTransformation = PasswordVisualTransformation(),
      singleLine = true,
      colors = revendedorTextFieldColors(),
    )
    Spacer(Modifier.height(10.dp))
    Text("Plan", color = ColorTextoSecundario, fontSize = 12.sp)
    Spacer(Modifier.height(4.dp))
    // Each entry destructures into a stored value and a visible label; a card is highlighted when
    // its value equals plan.value, so only the matching plan shows as selected.
    planes.forEach { (valor, etiqueta) ->
      ActionCard(etiqueta, plan.value == valor) {
        plan.value = valor
      }
    }
    Spacer(Modifier.height(10.dp))
    Text("Contacto del cliente (opcional en GRATIS)", color = ColorTextoSecundario, fontSize = 12.sp)
    Spacer(Modifier.height(4.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
      // Switching the contact type empties the field, so a phone number typed under WhatsApp is
      // never kept as an email, or the other way round.
      ContactOption("WhatsApp", esWhatsapp.value) {
        esWhatsapp.value = true
        contacto.value = ""
      }
      // Email is selected whenever esWhatsapp is false, so exactly one of the two options is
      // always highlighted.
      ContactOption("Email", !esWhatsapp.value) {
        esWhatsapp.value = false
        contacto.value = ""
      }
    }
    Spacer(Modifier.height(6.dp))
    // Both the label and the keyboard follow esWhatsapp: true gives the WhatsApp label and a phone
    // keypad, false gives the Email label and an email keyboard.
    TextField(
      value = contacto.value,
      onValueChange = { contacto.value = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text(if (esWhatsapp.value) "WhatsApp" else "Email") },
      keyboardOptions = KeyboardOptions(
        keyboardType = if (esWhatsapp.value) KeyboardType.Phone else KeyboardType.Email,
      ),
      singleLine = true,
      colors = revendedorTextFieldColors(),
    )
    // When aviso is null neither the spacer nor the text is emitted, so the form ends at the
    // contact field.
    aviso?.let {
      Spacer(Modifier.height(8.dp))
      Text(it, color = Color(0xFFF87171), fontSize = 12.sp)
    }
  }
}
